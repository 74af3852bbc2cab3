package jp.normenia.android.domain.tasks.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers: find, filter, map and skip. A null list is treated as empty.
 */
public class ListUtil {

    private ListUtil() {
    }

    /** 条件 */
    public interface IFilter<T> {
        boolean call(T item);
    }

    /** 変換 */
    public interface IMapper<T, R> {
        R call(T item);
    }

    /** The first element that matches, or null. */
    public static <T> T find(List<T> list, IFilter<T> filter) {
        if (list == null) {
            return null;
        }
        for (T item : list) {
            if (filter.call(item)) {
                return item;
            }
        }
        return null;
    }

    /** The elements that match, in order. */
    public static <T> List<T> filter(List<T> list, IFilter<T> filter) {
        final List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (filter.call(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Each element converted, in order. */
    public static <T, R> List<R> map(List<T> list, IMapper<T, R> mapper) {
        final List<R> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                result.add(mapper.call(item));
            }
        }
        return result;
    }

    /** The list without its first count elements. */
    public static <T> List<T> skip(List<T> list, int count) {
        final List<T> result = new ArrayList<>();
        if (list != null && count < list.size()) {
            result.addAll(list.subList(Math.max(count, 0), list.size()));
        }
        return result;
    }
}
