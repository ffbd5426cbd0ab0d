package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CollectionUtils {

    // A new list in the collection's iteration order; later changes to either do not reach the other.
    public static List toList(Collection collection) {
        return new ArrayList(collection);
    }
}
