/*
 * Collects Realm filter conditions keyed by field name, one map per kind of condition, and replays
 * them onto a RealmQuery in applyTo. Each map is created on first use, so a kind never set stays
 * null and is skipped; setting the same field twice in one kind keeps only the last value. applyTo
 * adds conditions kind by kind in a fixed order (equality and not-equal, then in, isNull and
 * between), and since Realm chains conditions with AND the order does not change the result.
 * Besides conditions it carries a title, filter ids and slideshow settings, which applyTo does not
 * use.
 */
package app.base.items;

import app.util.QueryParamsBetween;
import app.util2.CollectionUtils;
import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QueryParams implements Serializable {

    /**
     * All maps stay null until a builder method puts into them; a null map is what marks a kind as
     * unused.
     */
    private Map<String, Integer> intParams;
    private Map<String, Long> longParams;
    private Map<String, Boolean> booleanParams;
    private Map<String, String> stringParams;
    private Map<String, Integer> notEqualIntParams;
    private Map<String, Integer[]> inIntArrayParams;
    private Map<String, Long[]> inLongArrayParams;
    private Map<String, String[]> inStringArrayParams;
    private Map<String, QueryParamsBetween<Long, Long>> betweenLongParams;
    private Map<String, QueryParamsBetween<Double, Double>> betweenDoubleParams;
    private List<String> isNullParams;
    private Set<Integer> filterIds;
    private String slideshowType;
    private List<Integer> slideshowFilter;
    private String title;

    /**
     * Renders a map as {key=value, ...}; a null map gives {}. Each entry is followed by ", " and
     * the last two characters are then replaced by the closing brace, e.g. {user_id=[1, 2]}. Maps
     * here only exist after a put, so there is always a separator to strip.
     */
    private String mapToString(Map map) {
        if (map == null) {
            return "{}";
        }
        StringBuilder result = new StringBuilder();

        result.append("{");
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            result.append(key).append("=");
            // Array values, such as the Integer[] and Long[] stored by the in-array builders, are
            // Object[] and print their elements rather than an identity hash.
            if (value != null && value.getClass().isArray()) {
                result.append(Arrays.toString((Object[]) value));
            } else {
                result.append(value);
            }
            result.append(", ");
        }
        result.delete(result.length() - 2, result.length()).append("}");

        return result.toString();
    }

    public QueryParams betweenDouble(String fieldName, Double lowerBounds, Double upperBounds) {
        if (betweenDoubleParams == null) {
            betweenDoubleParams = new HashMap<>();
        }
        // One range per field; a second call for the same field replaces the first.
        betweenDoubleParams.put(fieldName, new QueryParamsBetween<>(lowerBounds, upperBounds));
        return this;
    }

    public QueryParams betweenLong(String fieldName, Long lowerBounds, Long upperBounds) {
        if (betweenLongParams == null) {
            betweenLongParams = new HashMap<>();
        }
        betweenLongParams.put(fieldName, new QueryParamsBetween<>(lowerBounds, upperBounds));
        return this;
    }

    public QueryParams equalToInt(String fieldName, int value) {
        if (intParams == null) {
            intParams = new HashMap<>();
        }
        intParams.put(fieldName, value);
        return this;
    }

    public QueryParams equalToBoolean(String fieldName, boolean value) {
        if (booleanParams == null) {
            booleanParams = new HashMap<>();
        }
        booleanParams.put(fieldName, value);
        return this;
    }

    public QueryParams inIntArray(String fieldName, Integer[] values) {
        if (inIntArrayParams == null) {
            inIntArrayParams = new HashMap<>();
        }
        // The array itself is stored, so changes to it before applyTo show in the query.
        inIntArrayParams.put(fieldName, values);
        return this;
    }

    /**
     * Unlike the other builders this returns void and cannot be chained; the list is converted to
     * an Integer[] and stored through inIntArray.
     */
    public void inIntList(String fieldName, List<Integer> values) {
        inIntArray(fieldName, CollectionUtils.toIntegerArray(values));
    }

    public QueryParams inLongArray(String fieldName, Long[] values) {
        if (inLongArrayParams == null) {
            inLongArrayParams = new HashMap<>();
        }
        inLongArrayParams.put(fieldName, values);
        return this;
    }

    /**
     * Mutates the given query in place and returns nothing; a QueryParams with no conditions
     * leaves it unchanged.
     */
    public <T> void applyTo(RealmQuery<T> query) {
        if (intParams != null) {
            for (Map.Entry<String, Integer> entry : intParams.entrySet()) {
                query.equalTo(entry.getKey(), entry.getValue());
            }
        }
        if (booleanParams != null) {
            for (Map.Entry<String, Boolean> entry : booleanParams.entrySet()) {
                query.equalTo(entry.getKey(), entry.getValue());
            }
        }
        if (stringParams != null) {
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {
                query.equalTo(entry.getKey(), entry.getValue());
            }
        }
        if (notEqualIntParams != null) {
            for (Map.Entry<String, Integer> entry : notEqualIntParams.entrySet()) {
                query.notEqualTo(entry.getKey(), entry.getValue());
            }
        }
        if (longParams != null) {
            for (Map.Entry<String, Long> entry : longParams.entrySet()) {
                query.equalTo(entry.getKey(), entry.getValue());
            }
        }
        if (inIntArrayParams != null) {
            for (Map.Entry<String, Integer[]> entry : inIntArrayParams.entrySet()) {
                query.in(entry.getKey(), entry.getValue());
            }
        }
        if (inLongArrayParams != null) {
            for (Map.Entry<String, Long[]> entry : inLongArrayParams.entrySet()) {
                query.in(entry.getKey(), entry.getValue());
            }
        }
        if (inStringArrayParams != null) {
            for (Map.Entry<String, String[]> entry : inStringArrayParams.entrySet()) {
                query.in(entry.getKey(), entry.getValue());
            }
        }
        if (isNullParams != null) {
            for (String fieldName : isNullParams) {
                // Each listed field gets its own isNull condition; a field listed twice adds the
                // same condition twice.
                query.isNull(fieldName);
            }
        }
        if (betweenLongParams != null) {
            for (Map.Entry<String, QueryParamsBetween<Long, Long>> entry : betweenLongParams.entrySet()) {
                QueryParamsBetween<Long, Long> value = entry.getValue();
                // The pair's from and to become the lower and upper bounds, e.g.
                // betweenLong("takenAt", 100L, 200L) adds between("takenAt", 100, 200).
                query.between(entry.getKey(), value.from, value.to);
            }
        }
        if (betweenDoubleParams != null) {
            for (Map.Entry<String, QueryParamsBetween<Double, Double>> entry : betweenDoubleParams.entrySet()) {
                QueryParamsBetween<Double, Double> value = entry.getValue();
                query.between(entry.getKey(), value.from, value.to);
            }
        }
    }

    @Override
    public String toString() {
        // Lists every condition kind, including kinds this class has no builder for, and joins the
        // id and slideshow collections with commas.
        return "QueryParams{" +
                "title='" + title + '\'' +
                ", equalToIntParams=" + mapToString(intParams) +
                ", equalToLongParams=" + mapToString(longParams) +
                ", equalToBooleanParams=" + mapToString(booleanParams) +
                ", equalToStringParams=" + mapToString(stringParams) +
                ", notEqualToIntParams=" + mapToString(notEqualIntParams) +
                ", inIntArrayParams=" + mapToString(inIntArrayParams) +
                ", inLongArrayParams=" + mapToString(inLongArrayParams) +
                ", inStringArrayParams=" + mapToString(inStringArrayParams) +
                ", betweenLongParams=" + mapToString(betweenLongParams) +
                ", betweenDoubleParams=" + mapToString(betweenDoubleParams) +
                ", isNullParams=" + CollectionUtils.join(",", isNullParams) +
                ", filterIds=" + CollectionUtils.join(",", filterIds) +
                ", slideshowType=" + slideshowType +
                ", slideshowFilter=" + CollectionUtils.join(",", slideshowFilter) +
                '}';
    }

    public QueryParams(String title) {
        this.title = title;
    }

    /**
     * The title defaults to null, which toString prints as title='null'.
     */
    public QueryParams() {
        this(null);
    }

    public Set<Integer> getFilterIds() {
        return filterIds;
    }

    public List<Integer> getSlideshowFilter() {
        return slideshowFilter;
    }

    public String getSlideshowType() {
        return slideshowType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the equality and not-equal maps count: params whose only condition is, for example, an
     * inIntArray for user_id return false, as do params holding just between or isNull conditions.
     */
    public boolean hasParams() {
        return booleanParams != null || intParams != null || longParams != null || stringParams != null || notEqualIntParams != null;
    }

    public void setFilterIds(Set<Integer> filterIds) {
        this.filterIds = filterIds;
    }

    public void setSlideshowFilter(List<Integer> slideshowFilter) {
        this.slideshowFilter = slideshowFilter;
    }

    public void setSlideshowType(String slideshowType) {
        this.slideshowType = slideshowType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
