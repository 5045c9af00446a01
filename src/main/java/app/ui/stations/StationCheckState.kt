package app.ui.stations

/** Where the add-station dialog's test connection stands; the unbind and test-button code read it too. */
enum class StationCheckState { IDLE, TESTING, SUCCESS, FAILURE }
