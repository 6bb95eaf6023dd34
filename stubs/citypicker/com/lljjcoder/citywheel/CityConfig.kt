// Stand-in for CityPicker (com.lljjcoder.citywheel), which no registry serves: the settings of a
// region wheel, held as plain values. No wheel is shown from them.
package com.lljjcoder.citywheel

/**
 * A Builder makes one CityConfig at the start; each of its methods sets one field and returns the
 * Builder so calls chain, and build hands back that same object, so Builder calls made after build
 * still change the config it returned.
 */
class CityConfig private constructor() {

    enum class WheelType { PRO_CITY }

    var visibleItemsCount = 5; private set
    var confirmTextColor = "#0000FF"; private set
    var confirmText = ""; private set
    var confirmTextSize = 16; private set
    var cancelTextColor = "#000000"; private set
    var cancelText = ""; private set
    var cancelTextSize = 16; private set
    var wheelType = WheelType.PRO_CITY; private set
    var showBackground = false; private set
    var province = ""; private set
    var city = ""; private set
    var district = ""; private set
    var provinceCyclic = false; private set
    var cityCyclic = false; private set
    var districtCyclic = false; private set
    var drawShadows = false; private set
    var lineColor = "#C7C7C7"; private set
    var lineHeight = 3; private set
    var showGAT = false; private set

    class Builder {
        private val config = CityConfig()

        fun visibleItemsCount(count: Int) = apply { config.visibleItemsCount = count }
        fun confirTextColor(color: String) = apply { config.confirmTextColor = color }
        fun confirmText(text: String) = apply { config.confirmText = text }
        fun confirmTextSize(size: Int) = apply { config.confirmTextSize = size }
        fun cancelTextColor(color: String) = apply { config.cancelTextColor = color }
        fun cancelText(text: String) = apply { config.cancelText = text }
        fun cancelTextSize(size: Int) = apply { config.cancelTextSize = size }
        fun setCityWheelType(type: WheelType) = apply { config.wheelType = type }
        fun showBackground(show: Boolean) = apply { config.showBackground = show }
        fun province(name: String) = apply { config.province = name }
        fun city(name: String) = apply { config.city = name }
        fun district(name: String) = apply { config.district = name }
        fun provinceCyclic(cyclic: Boolean) = apply { config.provinceCyclic = cyclic }
        fun cityCyclic(cyclic: Boolean) = apply { config.cityCyclic = cyclic }
        fun districtCyclic(cyclic: Boolean) = apply { config.districtCyclic = cyclic }
        fun drawShadows(draw: Boolean) = apply { config.drawShadows = draw }
        fun setLineColor(color: String) = apply { config.lineColor = color }
        fun setLineHeigh(height: Int) = apply { config.lineHeight = height }
        fun setShowGAT(show: Boolean) = apply { config.showGAT = show }
        fun build(): CityConfig = config
    }
}
