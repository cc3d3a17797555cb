package app.finance

class SelectableItem {
    var desc: String? = null
    var isSelected = false
    var isModified = false
}
