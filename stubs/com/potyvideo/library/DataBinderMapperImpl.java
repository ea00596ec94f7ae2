/*
 * Stand-in for the data-binding mapper that the potyvideo video player library generates (the library is not on the class
 * path): like the base adapters' stand-in, it binds none of this app's layouts.
 */
package com.potyvideo.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
