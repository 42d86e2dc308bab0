/*
 * Builder for zzbbn$zzv. Each read forwards to the message held in this.zza. Each mutator calls
 * zzbu() before handing that message to a static forwarder on zzbbn$zzv, then returns this so
 * calls can be chained. The no-argument constructor passes zzbbn$zzv.Z() to the zzgxp superclass.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class zzbbn$zzv$zza extends zzgxp<zzbbn$zzv, zzbbn$zzv$zza> implements zzbbn$zzw {
    /**
     * The zzbbo argument is never read; this constructor only runs the no-argument one.
     */
    public zzbbn$zzv$zza(zzbbo ignored) {
        this();
    }

    @Override
    public zzbbn$zzap zzq() {
        return ((zzbbn$zzv) this.zza).zzq();
    }

    @Override
    public zzgwn zzr() {
        return ((zzbbn$zzv) this.zza).zzr();
    }

    @Override
    public String zzs() {
        return ((zzbbn$zzv) this.zza).zzs();
    }

    @Override
    public List<Integer> zzt() {
        // Wraps the message's list in an unmodifiable view, so callers cannot change it except
        // through this builder's mutators.
        return Collections.unmodifiableList(((zzbbn$zzv) this.zza).zzt());
    }

    @Override
    public int zza(int i) {
        return ((zzbbn$zzv) this.zza).zza(i);
    }

    @Override
    public int zzb() {
        return ((zzbbn$zzv) this.zza).zzb();
    }

    @Override
    public zzbbn$zzq zzc() {
        return ((zzbbn$zzv) this.zza).zzc();
    }

    @Override
    public boolean zzu() {
        return ((zzbbn$zzv) this.zza).zzu();
    }

    @Override
    public boolean zzv() {
        return ((zzbbn$zzv) this.zza).zzv();
    }

    @Override
    public boolean zzw() {
        return ((zzbbn$zzv) this.zza).zzw();
    }

    public zzbbn$zzv$zza zzp(int i, int i2) {
        // zzbu() runs before each change in this class; keep that order in any new mutator.
        zzbu();
        zzbbn$zzv.L((zzbbn$zzv) this.zza, i, i2);
        return this;
    }

    public zzbbn$zzv$zza zzd(Iterable<? extends Integer> iterable) {
        zzbu();
        zzbbn$zzv.A((zzbbn$zzv) this.zza, iterable);
        return this;
    }

    public zzbbn$zzv$zza zze(int i) {
        zzbu();
        zzbbn$zzv.B((zzbbn$zzv) this.zza, i);
        return this;
    }

    public zzbbn$zzv$zza zzf() {
        zzbu();
        zzbbn$zzv.C((zzbbn$zzv) this.zza);
        return this;
    }

    public zzbbn$zzv$zza zzg() {
        zzbu();
        zzbbn$zzv.D((zzbbn$zzv) this.zza);
        return this;
    }

    public zzbbn$zzv$zza zzh() {
        zzbu();
        zzbbn$zzv.E((zzbbn$zzv) this.zza);
        return this;
    }

    public zzbbn$zzv$zza zzi() {
        zzbu();
        zzbbn$zzv.F((zzbbn$zzv) this.zza);
        return this;
    }

    public zzbbn$zzv$zza zzn(zzbbn$zzap value) {
        zzbu();
        zzbbn$zzv.J((zzbbn$zzv) this.zza, value);
        return this;
    }

    public zzbbn$zzv$zza zzk(String str) {
        zzbu();
        zzbbn$zzv.H((zzbbn$zzv) this.zza, str);
        return this;
    }

    public zzbbn$zzv$zza zzl(zzgwn bytes) {
        zzbu();
        zzbbn$zzv.I((zzbbn$zzv) this.zza, bytes);
        return this;
    }

    public zzbbn$zzv$zza zzj(zzbbn$zzap value) {
        zzbu();
        zzbbn$zzv.G((zzbbn$zzv) this.zza, value);
        return this;
    }

    public zzbbn$zzv$zza zzm(zzbbn$zzap$zza builder) {
        zzbu();
        // Builds the passed builder with zzbn() and stores the result through forwarder J, the
        // same path zzn uses for a ready value.
        zzbbn$zzv.J((zzbbn$zzv) this.zza, (zzbbn$zzap) builder.zzbn());
        return this;
    }

    public zzbbn$zzv$zza zzo(zzbbn$zzq value) {
        zzbu();
        zzbbn$zzv.K((zzbbn$zzv) this.zza, value);
        return this;
    }

    public zzbbn$zzv$zza() {
        super(zzbbn$zzv.Z());
    }
}
