/*
 * Holds one webinar's data as a data class with nested presenter, user-group and optional resource
 * lists, so equality, hashCode and copy cover every constructor field.
 */
package com.velmevex.sebit.Model.DersLab

import java.util.ArrayList

/**
 * Only id can be reassigned after construction; the room URLs, userReplayUrl, register_response
 * and resources may be null.
 */
data class MWebinar(
    val deleted: Boolean,
    val description: String,
    val typeName: String,
    val endDate: Long,
    var id: String,
    val ownerId: String,
    val presenters: String,
    val productId: Int,
    val published: Boolean,
    val pending: Boolean,
    val replayVideo: Boolean,
    val startDate: Long,
    val state: Int,
    val userState: Int,
    val title: String,
    val typeId: Int,
    val webinarJamId: String,
    val live_room_url: String?,
    val replay_room_url: String?,
    val userReplayUrl: String?,
    val register_response: Int?,
    val presenterList: ArrayList<MPresenter>,
    val userGroups: ArrayList<MUserGroup>,
    val resources: ArrayList<MResource>?
)
