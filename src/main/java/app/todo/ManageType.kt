package app.todo

enum class ManageType {
    SELF,
    CENTER
}
