/*
 * Maps a Category2 language to a short fixed sample sentence, such as the English greeting that
 * describes how the voice sounds. sampleFor is a plain alias for getSampleText. The lookup goes
 * through EnumOrdinalMap's switch table rather than the raw ordinal, so the case numbers below are
 * table positions, not enum ordinals. Reordering Category2 changes which text each constant
 * receives only if the table is rebuilt to match.
 */
package unnamed;

public abstract class VoiceSampleText {
    public static final String sampleFor(Category2 language) {
        return getSampleText(language);
    }

    public static final String getSampleText(Category2 language) {
        // Fails fast with a NullPointerException on a null language, before the ordinal is read.
        language.getClass();
        String text;
        // The table turns language.ordinal() into the case numbers below. Any value the table maps
        // outside 1 to 26 reaches the default branch.
        switch (EnumOrdinalMap.$EnumSwitchMapping$0[language.ordinal()]) {
            case 1:
                text = "\u3053\u3093\u306b\u3061\u306f\u3002\u3053\u306e\u58f0\u306f\u3053\u306e\u3088\u3046\u306b\u805e\u3053\u3048\u307e\u3059\u3002";
                break;
            case 2:
                text = "Hello. This is how this voice sounds.";
                break;
            case 3:
                text = "\u4f60\u597d\u3002\u8fd9\u4e2a\u58f0\u97f3\u542c\u8d77\u6765\u662f\u8fd9\u6837\u7684\u3002";
                break;
            case 4:
                text = "\u4f60\u597d\u3002\u9019\u500b\u8072\u97f3\u807d\u8d77\u4f86\u662f\u9019\u6a23\u7684\u3002";
                break;
            case 5:
                text = "Hola. As\u00ed suena esta voz.";
                break;
            case 6:
                text = "Bonjour. Voici comment sonne cette voix.";
                break;
            case 7:
                text = "Hallo. So klingt diese Stimme.";
                break;
            case 8:
                text = "Ciao. Ecco come suona questa voce.";
                break;
            case 9:
                // Cases 9, 12, 17, 18, 24 and 26 have no sample sentence. For these, callers
                // receive an empty string rather than null, so a caller that needs text has to
                // check for emptiness as well as for null.
                text = "";
                break;
            case 10:
                text = "Hallo. Zo klinkt deze stem.";
                break;
            case 11:
                text = "Merhaba. Bu ses b\u00f6yle duyulur.";
                break;
            case 12:
                text = "";
                break;
            case 13:
                text = "Halo. Beginilah suara ini terdengar.";
                break;
            case 14:
                text = "Hej. S\u00e5 h\u00e4r l\u00e5ter den h\u00e4r r\u00f6sten.";
                break;
            case 15:
                text = "Hej. S\u00e5dan lyder denne stemme.";
                break;
            case 16:
                text = "Hei. Slik h\u00f8res denne stemmen ut.";
                break;
            case 17:
                text = "";
                break;
            case 18:
                text = "";
                break;
            case 19:
                text = "Bun\u0103. A\u0219a sun\u0103 aceast\u0103 voce.";
                break;
            case 20:
                text = "Hola. Aix\u00ed sona aquesta veu.";
                break;
            case 21:
                text = "\uc548\ub155\ud558\uc138\uc694. \uc774 \ubaa9\uc18c\ub9ac\ub294 \uc774\ub807\uac8c \ub4e4\ub9bd\ub2c8\ub2e4.";
                break;
            case 22:
                text = "\u0417\u0434\u0440\u0430\u0432\u0441\u0442\u0432\u0443\u0439\u0442\u0435. \u0422\u0430\u043a \u0437\u0432\u0443\u0447\u0438\u0442 \u044d\u0442\u043e\u0442 \u0433\u043e\u043b\u043e\u0441.";
                break;
            case 23:
                text = "\u0645\u0631\u062d\u0628\u0627. \u0647\u0643\u0630\u0627 \u064a\u0628\u062f\u0648 \u0647\u0630\u0627 \u0627\u0644\u0635\u0648\u062a.";
                break;
            case 24:
                text = "";
                break;
            case 25:
                text = "\u0928\u092e\u0938\u094d\u0924\u0947\u0964 \u092f\u0939 \u0906\u0935\u093e\u091c\u093c \u0910\u0938\u0940 \u0938\u0941\u0928\u093e\u0908 \u0926\u0947\u0924\u0940 \u0939\u0948\u0964";
                break;
            case 26:
                text = "";
                break;
            default:
                // Unmapped values call d42.a() and then return null; this branch is the only way
                // the method yields null.
                d42.a();
                return null;
        }

        return text;
    }
}
