package unnamed;

public final class BufferedBodySupplier implements Supplier {

    public final int kind;
    
    public final HttpResponse source;

    public BufferedBodySupplier(HttpResponse source, int kind) {

        this.kind = kind;

        this.source = source;
        
    }

    @Override
    public final Object get() {

        int kind = this.kind;

        HttpResponse source = this.source;

        switch (kind) {

            case 0:

                return source.buffer(4096L).readBytes();

            default:

                return source.buffer(4096L).readBytes();

        }

        
    }

}
