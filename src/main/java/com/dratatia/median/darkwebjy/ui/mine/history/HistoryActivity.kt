package com.dratatia.median.darkwebjy.ui.mine.history

import com.dratatia.median.darkwebjy.ui.mine.favority.FavoriteAndHistoryActivity

/** The watch history is the favourite page opened on "history". */
typealias HistoryActivity = FavoriteAndHistoryActivity
