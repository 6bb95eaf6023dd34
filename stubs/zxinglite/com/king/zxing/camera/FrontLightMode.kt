// Stand-in for ZXingLite 1.x (com.king.zxing), which no registry serves: when the torch comes on.
// The camera is a device; the stand-in only keeps the setting.
package com.king.zxing.camera

/**
 * Only AUTO here; ZXingLite also has ON and OFF.
 */
enum class FrontLightMode { AUTO }
