package app.work;

/** Key-value data of a unit of work. */
public class WorkData {
}
