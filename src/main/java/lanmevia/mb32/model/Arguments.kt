package lanmevia.mb32.model

/**
 * Arguments of an OnClick / OnReceiveResponse action; the app reads none of its members.
 */
class Arguments
