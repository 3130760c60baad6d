/*
 * Holder for two values in final fields, compared by value. equals accepts any Pair and compares
 * both fields with null-aware equality.
 */
package app.collect;

import androidx.core.util.ObjectsCompat;

public class Pair<F, S> {
    public final F first;
    public final S second;
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // Because XOR is symmetric, Pair(a, b) and Pair(b, a) get the same hash, and a null field
        // counts as 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        // A pair of 1 and x prints as Pair{1 x}.
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(first);
        sb.append(" ");
        sb.append(second);
        sb.append("}");
        return sb.toString();
    }
}
