// Stand-in for Google datatransport's CctBackendFactory: the backend factory class named in the discovery meta-data.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
