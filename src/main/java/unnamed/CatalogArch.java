package unnamed;

/** The processor ABI a catalog pack is built for; abi is Android's name of it. */
public enum CatalogArch {
    ARM64_V8A("arm64-v8a"),
    ARMEABI_V7A("armeabi-v7a"),
    X86("x86"),
    X86_64("x86_64");

    public final String abi;

    CatalogArch(String abi) {
        this.abi = abi;
    }
}
