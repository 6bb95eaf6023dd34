package com.dratatia.median.darkwebjy.ui.index.medialib.child

/** The upload list: every video I uploaded, whatever its review status, each with that status. */
class UploadVideosFragment : WorksListFragment()
