package unnamed;

/*
*
* Blank class
*
* */
public final class EmptyBasePlugin extends BasePlugin {
}
