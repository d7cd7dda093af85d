package media;

import drm.DrmEventDispatcher;

import source.SourceEventDispatcher;

/** The playlist's own dispatchers, whose listeners every child event reaches. */
public class SourceList {
    public SourceEventDispatcher eventDispatcher;
    public DrmEventDispatcher drmEventDispatcher;

    public SourceList(SourceEventDispatcher eventDispatcher, DrmEventDispatcher drmEventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = drmEventDispatcher;
    }
}
