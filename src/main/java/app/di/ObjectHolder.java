package app.di;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object object) {
        value = object;
    }
}
