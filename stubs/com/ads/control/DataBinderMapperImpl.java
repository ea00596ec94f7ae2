/*
 * Stand-in for the data-binding mapper that the com.ads.control ads library generates (the library is not on the class
 * path): like the base adapters' stand-in, it binds none of this app's layouts.
 */
package com.ads.control;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
