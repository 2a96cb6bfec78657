// Mekanism stand-in.
package mekanism.common.lib.collection;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedList;

public class LRU<T> extends AbstractCollection<T> {
    private final LinkedList<T> list = new LinkedList<>();

    @Override
    public boolean add(T element) {
        list.addFirst(element);
        return true;
    }

    public void moveUp(T element) {
        list.remove(element);
        list.addFirst(element);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public LRUIterator iterator() {
        return new LRUIterator();
    }

    public class LRUIterator implements Iterator<T> {
        private final Iterator<T> iterator = list.iterator();

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public T next() {
            return iterator.next();
        }
    }
}
