package app.util;

import java.io.Serializable;

/**
 * A generic container to represent parameters for between queries.
 *
 * @param <F> the type of the lesser value
 * @param <S> the type of the greater value
 */
public class QueryParamsBetween<F, S> implements Serializable {
    /**
     * Field represents the lesser value
     */
    public final F from;
    /**
     * Field represents the greater value
     */
    public final S to;

    /**
     * Constructor to create the between container
     *
     * @param from the lesser value
     * @param to   the greater value
     */
    public QueryParamsBetween(F from, S to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public String toString() {
        return "QueryParamsBetween{" +
            "from=" + from +
            "" + to +
            '}';
    }
}
