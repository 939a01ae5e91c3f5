package unnamed;

public enum JobConstraint {
    NETWORK_UNMETERED,  // meaning the device should be connected to an unmetered network
    DEVICE_IDLE,
    DEVICE_CHARGING;
}
