package lanmevia.mb32.model

/**
 * Type of Sysinfo.appStorage; the app reads none of its members.
 */
class AppStorage
