/*
 * Holds a base_url and server_code string, read from JSON keys of the same names.
 */
package lanmevia.mb32.model

data class PointsClubList(val base_url: String,
                          val server_code: String)
