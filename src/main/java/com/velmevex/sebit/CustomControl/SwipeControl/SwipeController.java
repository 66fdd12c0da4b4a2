/*
 * Turns RecyclerView row swipes into two optional actions. Swiping right reveals a coloured left
 * button and, once the swipe completes, reports the row's position through onLeftClicked; swiping
 * left does the same for the right button and onRightClicked. ItemTouchHelper drives the flow: it
 * asks getMovementFlags which directions are allowed, calls onChildDraw each frame, where the
 * colour and title are painted across the row and the visible side is recorded, and calls onSwiped
 * when a swipe finishes. The swipeBack flag and convertToAbsoluteDirection decide whether a
 * released swipe may complete at all. A null title disables its side.
 */
package com.velmevex.sebit.CustomControl.SwipeControl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Controller.Student.Guidance_deprecated.GuidanceListActivity;
import com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen.UserGuidanceListAdapter;

public class SwipeController extends ItemTouchHelper.Callback
{
    /**
     * While true, convertToAbsoluteDirection reports no direction, so a released swipe cannot
     * complete; it starts true and is reset there from buttonShowedState.
     */
    private boolean swipeBack = true;
    /**
     * Side recorded by the last swipe frame in onChildDraw, read by drawButtons and
     * convertToAbsoluteDirection; no method of this class sets it back to GONE.
     */
    private ButtonsState buttonShowedState = ButtonsState.GONE;

    private RecyclerView.Adapter adapter = null;
    private final RectF buttonInstance = null;
    /**
     * Row last passed to onChildDraw; onSwiped reports this row's position, so a draw must come
     * before any swipe callback.
     */
    private RecyclerView.ViewHolder currentItemViewHolder = null;
    private SwipeControllerActions buttonsActions = null;
    private String leftButtonTitle;
    private String rightButtonTitle;
    private int leftBgColor;
    private int rightBgColor;

    public SwipeController(RecyclerView.Adapter adapter, String leftButtonTitle, int leftBgColor, String rightButtonTitle, int rightBgColor, SwipeControllerActions buttonsActions)
    {
        this.adapter = adapter;
        this.buttonsActions = buttonsActions;
        this.leftButtonTitle = leftButtonTitle;
        this.rightButtonTitle = rightButtonTitle;
        this.leftBgColor = leftBgColor;
        this.rightBgColor = rightBgColor;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
    {
        // Rows of these two holder types never move or swipe, whatever titles are set.
        if (viewHolder instanceof GuidanceListActivity.GuidanceListAdapter.GuidanceUserPointViewHolder ||
                viewHolder instanceof UserGuidanceListAdapter.UserPointViewHolder)
        {
            return makeMovementFlags(0, 0);
        }

        // The left button is revealed by swiping right, the right button by swiping left
        if (leftButtonTitle != null && rightButtonTitle != null)
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        else if (leftButtonTitle != null)
            return makeMovementFlags(0, ItemTouchHelper.RIGHT);
        else if (rightButtonTitle != null)
            return makeMovementFlags(0, ItemTouchHelper.LEFT);
        else
            return makeMovementFlags(0, 0);

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target)
    {
        // Drag flags are always zero, so reordering is never accepted.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        // i is the swipe direction: RIGHT means the row was pushed right, exposing the left
        // button; any other value, such as LEFT, goes to the right action.
        if (i == ItemTouchHelper.RIGHT)
        {
            // Only the left branch asks the adapter to rebind the swiped row, and it does so
            // before the left action runs.
            adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            buttonsActions.onLeftClicked(currentItemViewHolder.getAdapterPosition());
        } else
        {
            buttonsActions.onRightClicked(currentItemViewHolder.getAdapterPosition());
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection)
    {
        // Returning 0 makes ItemTouchHelper treat the release as having no allowed direction, so
        // the row is not swiped out. With state GONE the first call clears swipeBack and later
        // calls use the real flags; once a side has been recorded the flag stays true.
        if (swipeBack)
        {
            swipeBack = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        // Buttons are painted only during a swipe; dX is the row's horizontal offset, negative
        // when it moves left.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
        {
            if (dX < 0)
            {
                // drawButtons reads buttonShowedState before this frame updates it, so it paints
                // the side recorded by the previous frame.
                drawButtons(c, viewHolder);
                buttonShowedState = ButtonsState.RIGHT_VISIBLE;
            } else if (dX > 0)
            {
                drawButtons(c, viewHolder);
                buttonShowedState = ButtonsState.LEFT_VISIBLE;
            }
            // The superclass shifts the row by dX, uncovering what drawButtons painted behind it.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Outside a swipe, the superclass moves the row only while no button side has been
        // recorded.
        if (buttonShowedState == ButtonsState.GONE)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        currentItemViewHolder = viewHolder;
    }

    private void drawButtons(Canvas c, RecyclerView.ViewHolder viewHolder)
    {
        View itemView = viewHolder.itemView;
        Paint p = new Paint();

        if (leftButtonTitle != null)
            if (buttonShowedState == ButtonsState.LEFT_VISIBLE)
            {
                RectF leftButtonInstance;
                // The button covers the whole row bounds; zero corner radii make drawRoundRect a
                // plain rectangle.
                leftButtonInstance = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                p.setColor(leftBgColor);
                c.drawRoundRect(leftButtonInstance, 0, 0, p);
                drawText(leftButtonTitle, c, leftButtonInstance, p, true);

            }

        if (rightButtonTitle != null)
            if (buttonShowedState == ButtonsState.RIGHT_VISIBLE)
            {
                RectF rightButtonInstance;
                rightButtonInstance = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                p.setColor(rightBgColor);
                c.drawRoundRect(rightButtonInstance, 0, 0, p);
                drawText(rightButtonTitle, c, rightButtonInstance, p, false);

            }

    }

    private void drawText(String text, Canvas c, RectF button, Paint p, boolean isLeft)
    {
        // The text is 40 pixels tall; adding half of that to centerY puts the baseline 20 pixels
        // below the middle, which roughly centres the glyphs vertically.
        float textSize = 40;
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(textSize);

        float textWidth = p.measureText(text);
        if (isLeft)
        {
            // Left text starts at x = 30 on the canvas itself, not relative to the button's left
            // edge.
            c.drawText(text, 30, button.centerY() + (textSize / 2), p);
        } else
        {
            // Right text ends 30 pixels inside the button's right edge: with right at 1080 and a
            // text width of 200, it starts at 850 and ends at 1050.
            c.drawText(text, button.right - (textWidth + 30), button.centerY() + (textSize / 2), p);
        }
    }
}
