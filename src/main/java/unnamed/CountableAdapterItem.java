/*
 * Declares item counting, array creation, index lookup and a tag for adapter items.
 */
package unnamed;

public interface CountableAdapterItem {

    int getItemCount();

    Object newArray(int size);

    int indexOfItem(Object target);

    String getTag();

}
