// Stand-in for zhpan IndicatorOptions (not served): an indicator's settings and page state. Style and
// slide mode are kept but not drawn (IndicatorView draws plain rounded sliders).
package com.zhpan.indicator.option

class IndicatorOptions {
    var indicatorStyle = 0
    var slideMode = 0
    var pageSize = 0
    var currentPosition = 0
    var sliderGap = 0f
    var sliderHeight = 0f
    var normalSliderWidth = 0f
    var checkedSliderWidth = 0f
    var normalSliderColor = 0
    var checkedSliderColor = 0
}
