package app.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ParameterizedTypeImpl 泛型解析
 * 使用方法：在外部写成这样便把泛型封装了
 * Type mType = new ParameterizedTypeImpl(A.class, B.class,C.class); //生成Type
 * 其中A.class为外部类的class，B.class 和C.class 为内部泛型的class
 * 参数2到n均为泛型中的参数
 */
public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(final Type rawType, final Type typeArgument) {
        // Wraps a single type argument in a one-element array.
        this(rawType, new Type[]{typeArgument});
    }

    public ParameterizedTypeImpl(final Type rawType, final Type... typeArguments) {
        this.rawType = rawType;
        // The array is stored by reference, so later changes by the caller show through
        // getActualTypeArguments.
        this.typeArguments = typeArguments;
    }

    /**
     * 返回表示此类型实际类型参数的 Type 对象的数组。
     */
    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    /**
     * 返回 Type 对象，表示声明此类型的类型。
     */
    //外部类
    @Override
    public final Type getOwnerType() {
        // A null owner marks the type as top-level, not nested.
        return null;
    }

    /**
     * 返回 Type 对象，表示声明此类型的类型。
     */
    //返回泛型对象类
    @Override
    public final Type getRawType() {
        return this.rawType;
    }
}
