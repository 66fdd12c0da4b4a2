/*
 * Reacts to the result of saving the fragment's guidance list. A success without an ok code puts
 * the entry from lastRemovedItemPositionDataPair back into the adapter, unless the code is
 * exam1001. Every success then reloads user info. A failure shows an error view whose retry
 * resends the adapter's current list.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.ToastManager
import kotlinx.coroutines.flow.FlowCollector

internal class SaveNewGuidanceListCollector(private val fragment: UserGuidanceListFragment) :
    FlowCollector<Outcome<MBaseResult?>> {

    override suspend fun emit(value: Outcome<MBaseResult?>) {
        when (value) {
            is Outcome.PROGRESS -> { }
            is Outcome.SUCCESS -> {
                // A missing response or any code other than ok counts as a rejected save.
                if (value.data?.operationCode == null || value.data?.operationCode?.value != HTTPStatusCode.ok.value) {
                    if (value.data?.operationCode != HTTPStatusCode.exam1001) {
                        // lastRemovedItemPositionDataPair must be set before this result arrives,
                        // or the !! throws. Its stored position goes through getListPosition
                        // before the entry is reinserted.
                        fragment.userGuidanceListAdapter.guidanceArrayList.add(
                            fragment.userGuidanceListAdapter.getListPosition(
                                fragment.lastRemovedItemPositionDataPair!!.first
                            ),
                            fragment.lastRemovedItemPositionDataPair!!.second
                        )
                        // Recomputed after the reinsertion so that the rank counts the restored
                        // entry.
                        fragment.userGuidanceListAdapter.userRankAmongList =
                            fragment.findUserRankFromList(
                                fragment.userGuidanceListAdapter.guidanceArrayList,
                                fragment.userGuidanceListAdapter.point
                            )
                        fragment.userGuidanceListAdapter.notifyItemInserted(fragment.lastRemovedItemPositionDataPair!!.first)
                        ToastManager.showRequestError(value.data)
                        fragment.checkListUpdateView()
                    }
                }
                // Runs on every success, whether or not an entry was restored.
                fragment.viewModel.getUserInfo_2()
            }
            is Outcome.FAILURE -> {
                // A null status code is passed as 0.
                fragment.showErrorView("Silme işlemi sırasında bir hata meydana geldi. Lütfen tekrar deneyiniz.", value.code
                    ?: 0) {
                    fragment.viewModel.callSaveNewListApi(fragment.userGuidanceListAdapter.guidanceArrayList)
                }
            }
            Outcome.EMPTY -> {
            }
        }
    }
}
