/*
 * Wraps a list of station records under one stations property.
 */
package com.galnelia.radio

class RadioStationsJson(val stations: List<RadioStationData>) {
    
}
