package at.dalvinix.sensorfile.v1.data

/**The numeric value meaning of each blood group.*/
enum class BloodGroupValues(val value: Int) {
    /**
     * These numeric values go into stored data, so reordering or renumbering changes what old
     * records mean.
     */
    NullNeg(0), NullPos(1), ANeg(2), APos(3), BNeg(4), BPos(5), ABNeg(6), ABPos(7)
}
