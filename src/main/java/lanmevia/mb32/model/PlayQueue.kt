package lanmevia.mb32.model

/**
 * Type of Sysinfo.playQueue; the app reads none of its members.
 */
class PlayQueue
