/*
 * Shows one message. Every constructor inflates the detail layout and caches its subject text, tag
 * list, caption and web view. updateView fills them from an MMessageEntity, rendering the body as
 * HTML and listing either the sender or the receivers as tags.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.Model.MMessageResult;
import com.velmevex.sebit.R;

public class MessageDetailView extends LinearLayout {

    private TextView subjectTextView;
    private TagView receiversTagView;
    private TextView captionToTextView;
    private WebView webView;

    public MessageDetailView(Context context) {
        super(context);
        initViews(context);
    }

    public MessageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MessageDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MessageDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_message_detail, this, true);
        subjectTextView = findViewById(R.id.subjectTextView);
        receiversTagView = findViewById(R.id.receiversTagView);
        captionToTextView = findViewById(R.id.captionToTextView);
        webView = findViewById(R.id.webView);
    }

    public void updateView(MMessageResult.MMessageEntity message) {
        subjectTextView.setText(message.messageTitle);
        // JavaScript is switched off before the body is loaded, so scripts in the message HTML do
        // not run.
        webView.getSettings().setJavaScriptEnabled(false);
        // With a null base URL and a null history URL, the body loads as a standalone UTF-8 HTML
        // page.
        webView.loadDataWithBaseURL(null, message.messageBody, "text/html", "UTF-8", null);

        // Tags from the previously shown message are cleared first; without this, repeated calls
        // would keep adding names.
        receiversTagView.clearTags();

        // A receiver total of zero selects the sender case, with a single tag for the sender.
        // Otherwise each entry of receiverList becomes a tag, however many totalReceivers reports.
        if (message.totalReceivers == 0) {
            receiversTagView.addTag(message.sender.fullName);
            captionToTextView.setText("Gönderen:");
        } else {
            captionToTextView.setText("Kime:");
            for (MMessageResult.MMessageSender sender : message.receiverList) {
                receiversTagView.addTag(sender.fullName);
            }
        }
    }
}
