package com.dratatia.median.darkwebjy.ui.search

/**
 * What TagInfoModel's live data hold: the tag's info (TagInfoBean) or its background resource,
 * as the observer of each expects.
 */
typealias TagDetailData = Any
