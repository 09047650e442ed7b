/*
 * Account state from a cloud check, with two construction paths. The first builds from a presence
 * bitmask, nulling absent fields and rejecting input that lacks the required ones. The second is
 * used with explicit values and a defaults mask. statusAt and isTrialExpired turn the fields into
 * a license state at a given time, with statusAt calling isTrialExpired for active trials. equals,
 * hashCode and toString cover all eight fields.
 */
package unnamed;

public final class PtCloudAccount
{
 public static final EventMapper Companion;
 public final boolean active;
 public final long checkedAtMs;
 public final String email;
 public final Long entitledUntilMs;
 public final Long lastSourceAtMs;
 public final String lastSource;
 public final String source;
 public final boolean termsRequired;

 static {
     Companion = new EventMapper();
 }

 /**
  * Bit i of n marks field i present: email 0x1, active 0x2, source 0x4, entitledUntilMs 0x8,
  * lastSource 0x10, lastSourceAtMs 0x20, termsRequired 0x40, checkedAtMs 0x80.
  */
 public PtCloudAccount(final int n, final String email, final boolean active, final String source, final Long entitledUntilMs, final String lastSource, final Long lastSourceAtMs, final boolean termsRequired, final long checkedAtMs) {
     // 0x82 covers active and checkedAtMs, the two fields assigned with no fallback; missing
     // either throws through the serializer's descriptor.
     if (0x82 != (n & 0x82)) {
         SerializationChecks.throwMissingFields(n, 0x82, PtCloudAccountSerializer.INSTANCE.getDescriptor());
         throw null;
     }
     // Absent optional fields become null, or false for termsRequired.
     if ((n & 0x1) == 0x0) {
         this.email = null;
     }
     else {
         this.email = email;
     }
     this.active = active;
     if ((n & 0x4) == 0x0) {
         this.source = null;
     }
     else {
         this.source = source;
     }
     if ((n & 0x8) == 0x0) {
         this.entitledUntilMs = null;
     }
     else {
         this.entitledUntilMs = entitledUntilMs;
     }
     if ((n & 0x10) == 0x0) {
         this.lastSource = null;
     }
     else {
         this.lastSource = lastSource;
     }
     if ((n & 0x20) == 0x0) {
         this.lastSourceAtMs = null;
     }
     else {
         this.lastSourceAtMs = lastSourceAtMs;
     }
     if ((n & 0x40) == 0x0) {
         this.termsRequired = false;
     }
     else {
         this.termsRequired = termsRequired;
     }
     this.checkedAtMs = checkedAtMs;
 }

 // Bits set in defaults mark arguments that fall back to their default values.
 public PtCloudAccount(final String email, final boolean active, final String source, final Long entitledUntilMs, final String lastSource, final Long lastSourceAtMs, final long checkedAtMs, final int defaults) {
     // email, active and checkedAtMs always come from their arguments; only the masked fields can
     // fall back.
     this.email = email;
     this.active = active;
     this.source = (defaults & 0x4) != 0 ? null : source;
     this.entitledUntilMs = (defaults & 0x8) != 0 ? null : entitledUntilMs;
     this.lastSource = (defaults & 0x10) != 0 ? null : lastSource;
     this.lastSourceAtMs = (defaults & 0x20) != 0 ? null : lastSourceAtMs;
     // termsRequired has no argument: it is true unless bit 0x40 is set.
     this.termsRequired = (defaults & 0x40) == 0;
     this.checkedAtMs = checkedAtMs;
 }

 /** When the trial or membership ends (entitledUntilMs); null when unknown. */
 public final Long getEndsAt() {
  return this.entitledUntilMs;
 }

 /**
  * Checks run in order. An inactive account gives TRIAL_ENDED if its last source was trial, else
  * INACTIVE. An active one gives TERMS_REQUIRED first, then NO_DETAILS with no source, then TRIAL
  * or TRIAL_ENDED by expiry at n, and MEMBER for any other source.
  */
 public final LicenseStatus statusAt(final long n) {
     if (!this.active) {
         if (Intrinsics.areEqual((Object)this.lastSource, (Object)"trial")) {
             return LicenseStatus.TRIAL_ENDED;
         }
         return LicenseStatus.INACTIVE;
     }
     else {
         if (this.termsRequired) {
             return LicenseStatus.TERMS_REQUIRED;
         }
         if (this.source == null) {
             return LicenseStatus.NO_DETAILS;
         }
         if (Intrinsics.areEqual((Object)this.source, (Object)"trial")) {
             return this.isTrialExpired(n) ? LicenseStatus.TRIAL_ENDED : LicenseStatus.TRIAL;
         }
         return LicenseStatus.MEMBER;
     }
 }

 /**
  * True only for an active trial whose end is known and not after n, e.g. end 1000 and n 1000 give
  * true; an unknown end never expires.
  */
 public final boolean isTrialExpired(final long n) {
     if (this.active && Intrinsics.areEqual((Object)this.source, (Object)"trial")) {
         final Long entitledUntilMs = this.entitledUntilMs;
         if (entitledUntilMs != null && entitledUntilMs <= n) {
             return true;
         }
     }
     return false;
 }

 @Override
 public final boolean equals(final Object o) {
     if (this == o) {
         return true;
     }
     if (!(o instanceof PtCloudAccount)) {
         return false;
     }
     final PtCloudAccount t = (PtCloudAccount)o;
     return Intrinsics.areEqual((Object)this.email, (Object)t.email) && this.active == t.active && Intrinsics.areEqual((Object)this.source, (Object)t.source) && Intrinsics.areEqual((Object)this.entitledUntilMs, (Object)t.entitledUntilMs) && Intrinsics.areEqual((Object)this.lastSource, (Object)t.lastSource) && Intrinsics.areEqual((Object)this.lastSourceAtMs, (Object)t.lastSourceAtMs) && this.termsRequired == t.termsRequired && this.checkedAtMs == t.checkedAtMs;
 }

 @Override
 public final int hashCode() {
     final String email = this.email;
     int hashCode = 0;
     int hashCode2;
     if (email == null) {
         hashCode2 = 0;
     }
     else {
         hashCode2 = email.hashCode();
     }
     // Fields fold in with multiplier 31, nulls counting as 0, and checkedAtMs is added last
     // through Long.hashCode.
     final int boolean1 = CommonHelpers.hashBoolean(hashCode2 * 31, 31, this.active);
     final String source = this.source;
     int hashCode3;
     if (source == null) {
         hashCode3 = 0;
     }
     else {
         hashCode3 = source.hashCode();
     }
     final Long entitledUntilMs = this.entitledUntilMs;
     int hashCode4;
     if (entitledUntilMs == null) {
         hashCode4 = 0;
     }
     else {
         hashCode4 = entitledUntilMs.hashCode();
     }
     final String lastSource = this.lastSource;
     int hashCode5;
     if (lastSource == null) {
         hashCode5 = 0;
     }
     else {
         hashCode5 = lastSource.hashCode();
     }
     final Long lastSourceAtMs = this.lastSourceAtMs;
     if (lastSourceAtMs != null) {
         hashCode = lastSourceAtMs.hashCode();
     }
     return Long.hashCode(this.checkedAtMs) + CommonHelpers.hashBoolean((hashCode + (hashCode5 + (hashCode4 + (hashCode3 + boolean1) * 31) * 31) * 31) * 31, 31, this.termsRequired);
 }

 @Override
 public final String toString() {
     final StringBuilder sb = new StringBuilder("PtCloudAccount(email=");
     sb.append(this.email);
     sb.append(", active=");
     sb.append(this.active);
     sb.append(", source=");
     sb.append(this.source);
     sb.append(", entitledUntilMs=");
     sb.append(this.entitledUntilMs);
     sb.append(", lastSource=");
     sb.append(this.lastSource);
     sb.append("");
     sb.append(this.lastSourceAtMs);
     sb.append(", termsRequired=");
     sb.append(this.termsRequired);
     sb.append(", checkedAtMs=");
     sb.append(this.checkedAtMs);
     sb.append(")");
     return sb.toString();
 }
}
