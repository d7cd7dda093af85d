/*
 * Query is built with a fixed argument count. The bind methods fill slots by 1-based index, and
 * stringArgs converts the filled slots to text.
 */
package db;

/** A read query and its arguments, bound by 1-based index. */
public class Query {
    public String sql;
    public Object[] args;

    public Query(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static Query acquire(int argCount, String sql) {
        return new Query(sql, argCount);
    }

    public void bindNull(int index) {
        // Index 1 maps to args[0]; index 0 or beyond argCount throws
        // ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** The arguments as SQLite text parameters. */
    public String[] stringArgs() {
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Null stays null; other values use toString, so a bound long 5 becomes "5".
            texts[i] = args[i] == null ? null : args[i].toString();
        }
        return texts;
    }

    public void release() {
        // Clears every bound value while keeping the same argument count.
        args = new Object[args.length];
    }
}
