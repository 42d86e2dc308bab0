/*
 * Holds one message's data: twelve single-valued fields, each paired with a bit in zzp that
 * records whether it was set, plus a list of longs that has no such bit. Mutators set or clear a
 * value together with its bit. Getters fall back to the default instance of the field's type when
 * the slot is null, and the has methods zzaj to zzau read the bits. The one- and two-letter static
 * methods forward to the instance mutators, several of which are private. Parsing, the builder
 * factories and the parser all start from the shared default instance zzn, and zzdc dispatches
 * zzgxv's generic operations by the ordinal of its operation argument.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class zzbbn$zzt extends zzgxv<zzbbn$zzt, zzbbn$zzt$zza> implements zzbbn$zzu {
    private static final zzbbn$zzt zzn;
    public static final int zzb = 10;
    public static final int zzc = 11;
    public static final int zzd = 12;
    public static final int zze = 13;
    public static final int zzf = 14;
    public static final int zzg = 15;
    public static final int zzh = 16;
    public static final int zzi = 17;
    public static final int zzj = 18;
    public static final int zzk = 19;
    public static final int zzl = 20;
    public static final int zzm = 21;
    public static final int zza = 9;
    /**
     * Built on first request in zzdc case 6. Being volatile, a thread that reads it as non-null
     * also sees the parser fully constructed.
     */
    private static volatile zzgzo<zzbbn$zzt> zzo;
    /**
     * Presence bits are 1 zzu, 2 zzv, 4 zzw, 8 zzx, 16 zzy, 32 zzA, 64 zzB, 128 zzC, 256 zzD, 512
     * zzE, 1024 zzF and 2048 zzG. The clear methods mask with the complement: -257 is ~256, so g0
     * drops only the zzD bit.
     */
    private int zzp;
    private zzbbn$zzab zzC;
    private zzbbn$zzo zzB;
    private zzbbn$zzm zzA;
    private zzbbn$zzar zzy;
    /**
     * Starts at 1000 and D0 resets it to 1000, so zzi() on a fresh or cleared message looks up
     * 1000.
     */
    private int zzx = 1000;
    private int zzu;
    /**
     * Starts as whatever zzgxv.zzbI() returns. K0 swaps in a mutable copy before the first write,
     * and C0 clears the list by putting a new zzbI() result back.
     */
    private zzgyg zzz = zzgxv.zzbI();
    private zzbbn$zzbl zzF;
    private int zzw;
    private zzbbn$zzb zzG;
    private String zzv = "";
    private zzbbn$zzaf zzE;
    private zzbbn$zza zzD;

    static {
        // The default instance is created once at class load and registered with zzgxv.zzbZ.
        // zzm(), X0(), every parse method and both builder factories start from it.
        zzbbn$zzt message = new zzbbn$zzt();
        zzn = message;
        zzgxv.zzbZ(zzbbn$zzt.class, message);
    }

    /**
     * Static forwarders like this one let other classes reach the instance mutators, including the
     * private clearers g0 to k0 and C0 to J0 and the enum setter v0. Each takes the message to
     * change as its first argument.
     */
    public static void A(zzbbn$zzt message, Iterable iterable) {
        message.e0(iterable);
    }

    public static void B(zzbbn$zzt message, long j) {
        message.f0(j);
    }

    public static void C(zzbbn$zzt message) {
        message.g0();
    }

    public static void D(zzbbn$zzt message) {
        message.h0();
    }

    public static void E(zzbbn$zzt message) {
        message.i0();
    }

    public static void F(zzbbn$zzt message) {
        message.j0();
    }

    public static void G(zzbbn$zzt message) {
        message.k0();
    }

    public static void H(zzbbn$zzt message) {
        message.C0();
    }

    public static void I(zzbbn$zzt message) {
        message.D0();
    }

    public static void J(zzbbn$zzt message) {
        message.E0();
    }

    public static void K(zzbbn$zzt message) {
        message.F0();
    }

    public static void L(zzbbn$zzt message) {
        message.G0();
    }

    public static void M(zzbbn$zzt message) {
        message.H0();
    }

    public static void N(zzbbn$zzt message) {
        message.I0();
    }

    public static void O(zzbbn$zzt message) {
        message.J0();
    }

    public static void P(zzbbn$zzt message, zzbbn$zza value) {
        message.L0(value);
    }

    public static void Q(zzbbn$zzt message, zzbbn$zzb value) {
        message.M0(value);
    }

    public static void R(zzbbn$zzt message, zzbbn$zzm value) {
        message.N0(value);
    }

    public static void S(zzbbn$zzt message, zzbbn$zzo value) {
        message.O0(value);
    }

    public static void T(zzbbn$zzt message, zzbbn$zzab value) {
        message.P0(value);
    }

    public static void U(zzbbn$zzt message, zzbbn$zzaf value) {
        message.Q0(value);
    }

    public static void V(zzbbn$zzt message, zzbbn$zzar value) {
        message.R0(value);
    }

    public static void W(zzbbn$zzt message, zzbbn$zzbl value) {
        message.S0(value);
    }

    public static void X(zzbbn$zzt message, zzbbn$zza value) {
        message.T0(value);
    }

    /**
     * Returns the same shared default instance as zzm().
     */
    public static zzbbn$zzt X0() {
        return zzn;
    }

    public static void Y(zzbbn$zzt message, zzbbn$zzb value) {
        message.U0(value);
    }

    public static void Z(zzbbn$zzt message, zzbbn$zzm value) {
        message.V0(value);
    }

    public static void a0(zzbbn$zzt message, zzbbn$zzaf value) {
        message.y0(value);
    }

    public static void b0(zzbbn$zzt message, zzbbn$zzar value) {
        message.z0(value);
    }

    public static void c0(zzbbn$zzt message, int i) {
        message.A0(i);
    }

    public static void d0(zzbbn$zzt message, zzbbn$zzbl value) {
        message.B0(value);
    }

    public static void l0(zzbbn$zzt message, zzbbn$zzo value) {
        message.W0(value);
    }

    public static void m0(zzbbn$zzt message, String str) {
        message.s0(str);
    }

    public static void n0(zzbbn$zzt message, zzgwn bytes) {
        message.t0(bytes);
    }

    public static void o0(zzbbn$zzt message, int i, long j) {
        message.u0(i, j);
    }

    public static void p0(zzbbn$zzt message, zzbbn$zzq value) {
        message.v0(value);
    }

    public static void q0(zzbbn$zzt message, int i) {
        message.w0(i);
    }

    public static void r0(zzbbn$zzt message, zzbbn$zzab value) {
        message.x0(value);
    }

    private void g0() {
        this.zzD = null;
        this.zzp &= -257;
    }

    private void h0() {
        this.zzG = null;
        this.zzp &= -2049;
    }

    private void i0() {
        this.zzA = null;
        this.zzp &= -33;
    }

    private void j0() {
        this.zzB = null;
        this.zzp &= -65;
    }

    private void k0() {
        this.zzp &= -3;
        // Restores zzv from the default instance rather than from a literal, so it matches a
        // freshly built message.
        this.zzv = zzm().zzah();
    }

    private void C0() {
        // Replaces the list without touching zzp, since the list has no presence bit.
        this.zzz = zzgxv.zzbI();
    }

    private void D0() {
        this.zzp &= -9;
        this.zzx = 1000;
    }

    private void E0() {
        this.zzp &= -2;
        this.zzu = 0;
    }

    private void F0() {
        this.zzC = null;
        this.zzp &= -129;
    }

    private void G0() {
        this.zzE = null;
        this.zzp &= -513;
    }

    private void H0() {
        this.zzy = null;
        this.zzp &= -17;
    }

    private void I0() {
        this.zzp &= -5;
        this.zzw = 0;
    }

    private void J0() {
        this.zzF = null;
        this.zzp &= -1025;
    }

    // Replaces the list with a mutable copy if it is not mutable yet.
    private void K0() {
        zzgyg list = this.zzz;
        if (!list.zzc()) {
            this.zzz = zzgxv.zzbJ(list);
        }
    }

    /**
     * Stores the enum's number from value.zza(), not the enum itself, so zzi() has to map it back.
     * There is no getClass() check here; a null value throws NullPointerException at value.zza()
     * before the bit is set.
     */
    private void v0(zzbbn$zzq value) {
        this.zzx = value.zza();
        this.zzp |= 8;
    }

    /**
     * e0, f0 and u0 all call K0 first so the write lands in the mutable list this message holds;
     * none of them change zzp.
     */
    public final void e0(Iterable iterable) {
        K0();
        zzgvw.zzaQ(iterable, this.zzz);
    }

    public final void f0(long j) {
        K0();
        this.zzz.zzg(j);
    }

    // Merges into the current value unless it is unset or the default instance.
    public final void L0(zzbbn$zza value) {
        value.getClass();
        zzbbn$zza current = this.zzD;
        if (current != null && current != zzbbn$zza.zzh()) {
            zzgxp builder = zzbbn$zza.zzf(current);
            builder.zzbj(value);
            value = (zzbbn$zza) builder.zzbs();
        }
        this.zzD = value;
        this.zzp |= 256;
    }

    /**
     * Same rule as L0, here for zzG and bit 2048. A null argument throws at getClass(), and a null
     * or default stored value is replaced outright. Otherwise a builder is made from the stored
     * message by zzf, the argument is merged over it with zzbj, and the zzbs result is kept.
     */
    public final void M0(zzbbn$zzb value) {
        value.getClass();
        zzbbn$zzb current = this.zzG;
        if (current != null && current != zzbbn$zzb.zzh()) {
            zzgxp builder = zzbbn$zzb.zzf(current);
            builder.zzbj(value);
            value = (zzbbn$zzb) builder.zzbs();
        }
        this.zzG = value;
        this.zzp |= 2048;
    }

    /**
     * Same merge rule for zzA with bit 32; the default instance for this type comes from zzg() and
     * its builder from zzd(), so the helper names differ per type.
     */
    public final void N0(zzbbn$zzm value) {
        value.getClass();
        zzbbn$zzm current = this.zzA;
        if (current != null && current != zzbbn$zzm.zzg()) {
            zzgxp builder = zzbbn$zzm.zzd(current);
            builder.zzbj(value);
            value = (zzbbn$zzm) builder.zzbs();
        }
        this.zzA = value;
        this.zzp |= 32;
    }

    public final void O0(zzbbn$zzo value) {
        value.getClass();
        zzbbn$zzo current = this.zzB;
        if (current != null && current != zzbbn$zzo.zzd()) {
            zzgxp builder = zzbbn$zzo.zzb(current);
            builder.zzbj(value);
            value = (zzbbn$zzo) builder.zzbs();
        }
        this.zzB = value;
        this.zzp |= 64;
    }

    public final void P0(zzbbn$zzab value) {
        value.getClass();
        zzbbn$zzab current = this.zzC;
        if (current != null && current != zzbbn$zzab.zzd()) {
            zzgxp builder = zzbbn$zzab.zzb(current);
            builder.zzbj(value);
            value = (zzbbn$zzab) builder.zzbs();
        }
        this.zzC = value;
        this.zzp |= 128;
    }

    public final void Q0(zzbbn$zzaf value) {
        value.getClass();
        zzbbn$zzaf current = this.zzE;
        if (current != null && current != zzbbn$zzaf.zzl()) {
            zzgxp builder = zzbbn$zzaf.zzj(current);
            builder.zzbj(value);
            value = (zzbbn$zzaf) builder.zzbs();
        }
        this.zzE = value;
        this.zzp |= 512;
    }

    public final void R0(zzbbn$zzar value) {
        value.getClass();
        zzbbn$zzar current = this.zzy;
        if (current != null && current != zzbbn$zzar.zzh()) {
            zzgxp builder = zzbbn$zzar.zzf(current);
            builder.zzbj(value);
            value = (zzbbn$zzar) builder.zzbs();
        }
        this.zzy = value;
        this.zzp |= 16;
    }

    public final void S0(zzbbn$zzbl value) {
        value.getClass();
        zzbbn$zzbl current = this.zzF;
        if (current != null && current != zzbbn$zzbl.zzi()) {
            zzgxp builder = zzbbn$zzbl.zzc(current);
            builder.zzbj(value);
            value = (zzbbn$zzbl) builder.zzbs();
        }
        this.zzF = value;
        this.zzp |= 1024;
    }

    /**
     * T0 to W0 and x0, y0, z0 and B0 replace the stored message without merging, unlike L0 to S0.
     * All reject null through getClass() and set the same bit as their merge counterpart.
     */
    public final void T0(zzbbn$zza value) {
        value.getClass();
        this.zzD = value;
        this.zzp |= 256;
    }

    public final void U0(zzbbn$zzb value) {
        value.getClass();
        this.zzG = value;
        this.zzp |= 2048;
    }

    public final void V0(zzbbn$zzm value) {
        value.getClass();
        this.zzA = value;
        this.zzp |= 32;
    }

    public final void W0(zzbbn$zzo value) {
        value.getClass();
        this.zzB = value;
        this.zzp |= 64;
    }

    /**
     * getClass() throws first on null, so a null string leaves both zzp and zzv unchanged.
     */
    public final void s0(String str) {
        str.getClass();
        this.zzp |= 2;
        this.zzv = str;
    }

    /**
     * Stores the string that bytes.zzx() returns. A null bytes argument fails before zzp changes.
     */
    public final void t0(zzgwn bytes) {
        this.zzv = bytes.zzx();
        this.zzp |= 2;
    }

    public final void u0(int i, long j) {
        K0();
        this.zzz.zzd(i, j);
    }

    /**
     * There is no range check, and any value, including 0, sets bit 1, so zzap() tells an explicit
     * 0 from an unset field. A0 treats zzw and bit 4 the same way.
     */
    public final void w0(int i) {
        this.zzp |= 1;
        this.zzu = i;
    }

    public final void x0(zzbbn$zzab value) {
        value.getClass();
        this.zzC = value;
        this.zzp |= 128;
    }

    public final void y0(zzbbn$zzaf value) {
        value.getClass();
        this.zzE = value;
        this.zzp |= 512;
    }

    public final void z0(zzbbn$zzar value) {
        value.getClass();
        this.zzy = value;
        this.zzp |= 16;
    }

    public final void A0(int i) {
        this.zzp |= 4;
        this.zzw = i;
    }

    public final void B0(zzbbn$zzbl value) {
        value.getClass();
        this.zzF = value;
        this.zzp |= 1024;
    }

    public static zzbbn$zzt zzm() {
        return zzn;
    }

    /**
     * Returns a builder created by zzaZ() on the default instance.
     */
    public static zzbbn$zzt$zza zzj() {
        return (zzbbn$zzt$zza) zzn.zzaZ();
    }

    /**
     * Returns a builder created by zzba on the default instance with the given message passed in.
     */
    public static zzbbn$zzt$zza zzk(zzbbn$zzt message) {
        return (zzbbn$zzt$zza) zzn.zzba(message);
    }

    /**
     * Each parse method below hands the default instance zzn to a zzgxv helper as the prototype,
     * and the overloads with a zzgxf registry pass it through. Byte-based forms declare zzgyk,
     * while stream-based forms declare IOException.
     */
    public static zzbbn$zzt zzn(InputStream inputStream) throws IOException {
        return zzgxv.zzbk(zzn, inputStream);
    }

    public static zzbbn$zzt zzo(InputStream inputStream, zzgxf registry) throws IOException {
        return zzgxv.zzbl(zzn, inputStream, registry);
    }

    public static zzbbn$zzt zzp(zzgwn bytes) throws zzgyk {
        return zzgxv.zzbm(zzn, bytes);
    }

    public static zzbbn$zzt zzu(zzgwn bytes, zzgxf registry) throws zzgyk {
        return zzgxv.zzbr(zzn, bytes, registry);
    }

    public static zzbbn$zzt zzq(zzgwt input) throws IOException {
        return zzgxv.zzbn(zzn, input);
    }

    public static zzbbn$zzt zzv(zzgwt input, zzgxf registry) throws IOException {
        return zzgxv.zzbs(zzn, input, registry);
    }

    public static zzbbn$zzt zzr(InputStream inputStream) throws IOException {
        return zzgxv.zzbo(zzn, inputStream);
    }

    public static zzbbn$zzt zzw(InputStream inputStream, zzgxf registry) throws IOException {
        return zzgxv.zzbu(zzn, inputStream, registry);
    }

    public static zzbbn$zzt zzs(ByteBuffer byteBuffer) throws zzgyk {
        return zzgxv.zzbp(zzn, byteBuffer);
    }

    public static zzbbn$zzt zzx(ByteBuffer byteBuffer, zzgxf registry) throws zzgyk {
        return zzgxv.zzbv(zzn, byteBuffer, registry);
    }

    public static zzbbn$zzt zzt(byte[] bArr) throws zzgyk {
        return zzgxv.zzbq(zzn, bArr);
    }

    public static zzbbn$zzt zzy(byte[] bArr, zzgxf registry) throws zzgyk {
        return zzgxv.zzbx(zzn, bArr, registry);
    }

    public static zzgzo<zzbbn$zzt> zzz() {
        return zzn.zzbN();
    }

    @Override
    public long zzd(int i) {
        // There is no bounds check here; an out-of-range index is left to the list's zza.
        return this.zzz.zza(i);
    }

    @Override
    public zzbbn$zza zze() {
        // The object getters never return null: an unset field yields the type's default instance,
        // so callers use the has methods, not a null test, to learn whether a field was set.
        zzbbn$zza value = this.zzD;
        return value == null ? zzbbn$zza.zzh() : value;
    }

    @Override
    public zzbbn$zzab zzac() {
        zzbbn$zzab value = this.zzC;
        return value == null ? zzbbn$zzab.zzd() : value;
    }

    @Override
    public zzbbn$zzaf zzad() {
        zzbbn$zzaf value = this.zzE;
        return value == null ? zzbbn$zzaf.zzl() : value;
    }

    @Override
    public zzbbn$zzar zzae() {
        zzbbn$zzar value = this.zzy;
        return value == null ? zzbbn$zzar.zzh() : value;
    }

    @Override
    public zzbbn$zzbl zzaf() {
        zzbbn$zzbl value = this.zzF;
        return value == null ? zzbbn$zzbl.zzi() : value;
    }

    @Override
    public zzbbn$zzb zzf() {
        zzbbn$zzb value = this.zzG;
        return value == null ? zzbbn$zzb.zzh() : value;
    }

    @Override
    public zzbbn$zzm zzg() {
        zzbbn$zzm value = this.zzA;
        return value == null ? zzbbn$zzm.zzg() : value;
    }

    @Override
    public zzbbn$zzo zzh() {
        zzbbn$zzo value = this.zzB;
        return value == null ? zzbbn$zzo.zzd() : value;
    }

    @Override
    public zzbbn$zzq zzi() {
        // zzx holds a number that zzq.zzb maps back to a constant. A number it cannot map comes
        // back as null and is reported as ENUM_UNKNOWN, even though zzao() may still report the
        // field as set.
        zzbbn$zzq value = zzbbn$zzq.zzb(this.zzx);
        return value == null ? zzbbn$zzq.ENUM_UNKNOWN : value;
    }

    @Override
    public zzgwn zzag() {
        // Wraps the stored string in a new zzgwn on every call.
        return zzgwn.zzw(this.zzv);
    }

    @Override
    public int zza() {
        return this.zzz.size();
    }

    @Override
    public String zzah() {
        return this.zzv;
    }

    @Override
    public List<Long> zzai() {
        // Returns the field's own list object rather than a wrapped view.
        return this.zzz;
    }

    @Override
    public boolean zzaj() {
        // Each has method tests one bit of zzp, following the map at its declaration. The list has
        // no bit, so its size from zza() is the only way to tell whether it holds anything.
        return (this.zzp & 256) != 0;
    }

    @Override
    public boolean zzak() {
        return (this.zzp & 2048) != 0;
    }

    @Override
    public boolean zzal() {
        return (this.zzp & 32) != 0;
    }

    @Override
    public boolean zzam() {
        return (this.zzp & 64) != 0;
    }

    @Override
    public boolean zzan() {
        return (this.zzp & 2) != 0;
    }

    @Override
    public boolean zzao() {
        return (this.zzp & 8) != 0;
    }

    @Override
    public boolean zzap() {
        return (this.zzp & 1) != 0;
    }

    @Override
    public boolean zzaq() {
        return (this.zzp & 128) != 0;
    }

    @Override
    public boolean zzar() {
        return (this.zzp & 512) != 0;
    }

    @Override
    public boolean zzas() {
        return (this.zzp & 16) != 0;
    }

    @Override
    public boolean zzat() {
        return (this.zzp & 4) != 0;
    }

    @Override
    public boolean zzau() {
        return (this.zzp & 1024) != 0;
    }

    @Override
    public int zzb() {
        return this.zzu;
    }

    @Override
    public int zzc() {
        return this.zzw;
    }

    @Override
    public final Object zzdc(zzgxu operation, Object obj, Object obj2) {
        // Switches on the ordinal of operation; obj and obj2 are not read in any case.
        switch (operation.ordinal()) {
            case 0:
                // Ordinal 0 always answers the byte 1.
                return (byte) 1;
            case 2:
                // Ordinal 2 returns what zzgxv.zzbQ builds from the default instance, a string and
                // this array, whose only non-string entry is zzq.zze().
                Object[] objArr = {"", "", "", "", "", zzbbn$zzq.zze(), "", "", "", "", "", "", "", "", ""};
                return zzgxv.zzbQ(zzn, "", objArr);
            case 3:
                // Ordinals 3 and 4 return a new empty message and a new builder, and ordinal 5
                // returns the shared default instance.
                return new zzbbn$zzt();
            case 4:
                return new zzbbn$zzt$zza(null);
            case 5:
                return zzn;
            case 6:
                // Lazily created parser, shared by all callers.
                zzgzo<zzbbn$zzt> parser = zzo;
                // Double-checked locking: the second read inside the synchronized block stops two
                // threads from each creating and publishing a parser.
                if (parser == null) {
                    synchronized (zzbbn$zzt.class) {
                        parser = zzo;
                        if (parser == null) {
                            parser = new zzgxq<>(zzn);
                            zzo = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1 and any ordinal above 6 land here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
