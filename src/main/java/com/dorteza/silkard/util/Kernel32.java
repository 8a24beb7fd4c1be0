/*
 * Binds through JNA to two Windows kernel32 functions so the process can get its own handle and
 * set its working-set size limits.
 */
package com.dorteza.silkard.util;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public interface Kernel32 extends Library {

   Kernel32 INSTANCE = Native.load("kernel32", Kernel32.class);

   Pointer GetCurrentProcess();

   boolean SetProcessWorkingSetSize(Pointer pProcess, int minimumWorkingSetSize, int maximumWorkingSetSize);
}
