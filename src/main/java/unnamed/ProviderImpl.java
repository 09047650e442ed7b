package unnamed;

public final class ProviderImpl implements ProviderInterface {
    @Override
    public final ProviderResult create(ClassReference2 classReference2, CopiedParamMap copiedParamMap) {
        return new ProviderInstance();
    }
}
