// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.nbt;

import net.minecraft.CrashReport;
import net.minecraft.ReportedException;

public class ReportedNbtException extends ReportedException {
    public ReportedNbtException(CrashReport report) { super(report); }
}
