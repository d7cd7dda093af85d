// Stand-in for the Transistorsoft XMS Tasks: unwraps and rewraps a Task.
package com.transistorsoft.xms.g.tasks;

public class Tasks {
    public static Object g0(Task task) {
        return task.gInstance;
    }

    public static Object l0(Task task) {
        return task.hInstance;
    }

    public static Object Y(Task task) {
        return new Task(task.gInstance, null);
    }

    public static Object k0(Task task) {
        return new Task(null, task.hInstance);
    }

    /** The instance in use: the Huawei one when present. */
    public static Object m0(Task task) {
        return task.hInstance != null ? task.hInstance : task.gInstance;
    }

    /** Whether the task runs on the Huawei instance. */
    public static Object J(Task task) {
        return task.hInstance != null;
    }
}
