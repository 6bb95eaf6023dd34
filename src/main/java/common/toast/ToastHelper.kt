package common.toast

/** Toast builders (success/error/info/normal); the caller shows the Toast. */
typealias ToastHelper = es.dmoral.toasty.Toasty
