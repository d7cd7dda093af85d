// Stand-in for the Transistorsoft XMS Task: a task wrapping a Google and/or a Huawei instance.
package com.transistorsoft.xms.g.tasks;

public class Task {
    public final Object gInstance;
    public final Object hInstance;

    public Task(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }
}
