package com.dratatia.median.darkwebjy.ui.index.darkplay.trade

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * The pictures picked for an AI order, up to 9; while fewer are picked a last empty item (no
 * file name) stands for "add more" and opens the gallery. Each picture has a delete button.
 */
class MediaSelectAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_media_select) {

    /** Single or Image: one picture replaces the others; Multi or Video: up to 9. */
    enum class Mode { Single, Multi, Image, Video }

    enum class SelectMode { Single, Multiple }

    /** The kind of media picked: Image as [Mode.Image] (one), Video as [Mode.Video] (up to 9). */
    enum class Type { Image, Video }

    var mode = Mode.Multi
        private set
    var selectMode = SelectMode.Multiple
        private set

    init {
        // Taps on the delete button arrive through the child-click listener, not the item click.
        addChildClickViewIds(R.id.iv_delete)
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    /**
     * Any type but Image maps to Mode.Video.
     */
    fun setMediaType(type: Type) = setMode(if (type == Type.Image) Mode.Image else Mode.Video)

    fun setSelectMode(selectMode: SelectMode) {
        this.selectMode = selectMode
    }

    /** The items shown, the "add more" one included. */
    val items: List<LocalMedia> get() = data

    /**
     * Like items, this includes the "add more" item; pickedPaths leaves it out.
     */
    val mediaList: List<LocalMedia> get() = data

    /** The paths of the pictures picked (the "add more" item left out). */
    fun pickedPaths() = data.filter { !it.fileName.isNullOrEmpty() }.map { it.realPath }

    fun setMedia(media: List<LocalMedia>) {
        // Entries with neither a file name nor a path are dropped, then at most 9 kept; e.g. 12
        // picks show the first 9 and no "add more".
        val list = media.filter { !it.fileName.isNullOrEmpty() || !it.realPath.isNullOrEmpty() }.take(9).toMutableList()
        // A path-only entry takes its name from the path, since a non-empty file name is what
        // marks an item as picked.
        list.forEach { if (it.fileName.isNullOrEmpty()) it.fileName = File(it.realPath).name }
        // The "add more" item goes last and only below 9, so the list never exceeds 9 items.
        if (list.size < 9) list.add(LocalMedia())
        setList(list)
    }

    /** The gallery's new selection (it starts from the pictures already picked). */
    fun addItems(media: List<LocalMedia>) = setMedia(media)

    fun addMedia(media: List<LocalMedia>) = setMedia(media)

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        // An empty file name marks the "add more" item: no delete button, a plus sign and no
        // picture.
        val added = !item.fileName.isNullOrEmpty()
        holder.setGone(R.id.iv_delete, !added)
        holder.setText(R.id.tv_name, if (added) "" else "＋")
        // A picture is loaded from its path; the "add more" item clears the image so a recycled
        // holder shows no old picture.
        if (added) Glide.with(context).load(item.realPath).into(holder.getView(R.id.iv_image))
        else holder.setImageDrawable(R.id.iv_image, null)
    }
}
