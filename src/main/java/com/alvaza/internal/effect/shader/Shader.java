/*
 * Holds one shader pass's configuration: its program, strength, uniforms, float arrays, textures,
 * linked input and output passes, flags and extras. toByteArray flattens all of it into a
 * ParcelWriter in a fixed field order, and a reader must consume the fields in that same order.
 * Setters return the object, so calls can be chained. Uniforms are kept as UniformSet entries, and
 * the typed getters read the first value of an entry.
 */
package com.alvaza.internal.effect.shader;

import android.renderscript.Matrix4f;

import com.alvaza.customFilter.TextureResource;
import com.alvaza.customFilter.UniformValue;
import com.alvaza.internal.editor.modal.ShaderData;
import com.alvaza.internal.editor.utils.ParcelWriter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * shader的配置，可序列化为字节数组
 */
public class Shader implements ShaderData {
    /**
     * Each input pass is serialized as its own nested byte array through its toByteArray, so
     * serializing recurses through the whole input graph.
     */
    private List<ShaderData> inputs;

    /**
     * Handled like inputs: a count followed by nested byte arrays, or a count of 0 when the list
     * is null.
     */
    private List<ShaderData> outputs;

    /**
     * 名称
     */
    private String name;

    /**
     * 强度
     */
    private float strength;

    /**
     * shader对应的信息
     */
    private String program;

    /**
     * 标签
     */
    private String label;

    /**
     * shader的详情，detailType 非0时才写入
     */
    private int detailType = 0;
    private String detail;

    /**
     * Defaults to a single texture named "inputImageTexture". setTextureNames with no names
     * replaces it with null, which serializes as -1.
     */
    private TextureResource[] textures = new TextureResource[]{new TextureResource("inputImageTexture")};

    /**
     * Stays -1 until setIndex is called, and is the first value toByteArray writes.
     */
    private int index = -1;

    /**
     * Pairs a uniform's values with its shared flag. The flag is written just before the values,
     * inside each entry.
     */
    private static class UniformSet {
        public final boolean shared;
        public final UniformValue[] values;

        public UniformSet(boolean shared, UniformValue[] values) {
            this.shared = shared;
            this.values = values;
        }
    }

    /**
     * 用于存储特效的参数
     */
    private final Map<String, float[]> floatArrays = new HashMap<>();
    /**
     * Keyed by uniform name. putUniforms never stores a null or empty array, so the getters can
     * read values[0] once an entry is found.
     */
    private final Map<String, UniformSet> uniforms = new HashMap<>();
    /**
     * 存储扩展的参数
     */
    private final Map<String, Object> extras = new HashMap<>();

    /**
     * 标识位：低16位与高16位分别由两个参数合入
     */
    private int flags;
    /**
     * 所在组的名称
     */
    private String group;
    /**
     * 标识
     */
    private String tag;

    /**
     * Writes the entry count, then for each entry its key, its shared flag, and its value count.
     * Each value follows as timeline-from, timeline-to, interpolation ordinal and value. HashMap
     * order is unspecified, but each key travels with its own data.
     */
    private void writeUniforms(ParcelWriter parcel) {
        parcel.write(uniforms.size());
        for (Map.Entry<String, UniformSet> entry : uniforms.entrySet()) {
            parcel.write(entry.getKey());

            final UniformSet uniformValue = entry.getValue();
            final UniformValue[] values = uniformValue.values;

            parcel.write(uniformValue.shared);
            // A count of -1 marks a missing or empty value array, so a reader can tell it apart
            // from a positive count.
            if (values != null && values.length > 0) {
                parcel.write(values.length);
                for (UniformValue v : values) {
                    if (v == null) {
                        // A null slot is written as a UniformValue(0), so the record layout stays
                        // intact for the reader.
                        v = new UniformValue(0);
                    }
                    parcel.write(v.getTimelineFrom());
                    parcel.write(v.getTimelineTo());
                    parcel.write(v.getInterpolation().ordinal());//存储时转为“枚举”的int值
                    parcel.write(v.getValue());//存储的时候直接的是值
                }
            } else {
                parcel.write(-1);
            }
        }
    }

    private void writeTextures(ParcelWriter parcel) {
        // Uses -1 for a null or empty texture array. The inputs and outputs lists use 0 for null
        // instead.
        if (textures != null && textures.length > 0) {
            parcel.write(textures.length);
            for (TextureResource tex : textures) {
                tex.writeParcel(parcel);
            }
        } else {
            parcel.write(-1);
        }
    }

    @Override
    public TextureResource[] getTextures() {
        return textures;
    }

    @Override
    public UniformValue[] getUniformValues(String name) {
        if (uniforms.containsKey(name)) {
            UniformSet s = uniforms.get(name);
            if (s != null) {
                return s.values;
            }
        }

        return null;
    }

    @Override
    public String getProgram() {
        return program;
    }

    @Override
    public float[] getFloatArrayUniform(String name) {
        if (uniforms.containsKey(name)) {
            UniformSet s = uniforms.get(name);
            // Reads the uniform map rather than floatArrays; getFloatArray reads the separate
            // floatArrays map.
            if (s != null && s.values.length > 0) {
                return s.values[0].getFloatArrayValue();
            }
        }

        return null;
    }

    @Override
    public ShaderData clearExtras() {
        extras.clear();
        return this;
    }

    @Override
    public ShaderData setGroup(String group) {
        this.group = group;
        return this;
    }

    @Override
    public ShaderData setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public Shader setIndex(int index) {
        this.index = index;
        return this;
    }

    @Override
    public ShaderData setStrength(float strength) {
        this.strength = strength;
        return this;
    }

    @Override
    public ShaderData addFlags(int low, int high) {
        // Flags only accumulate and are never cleared. For example, low 0x12345 is masked to
        // 0x2345, and high 3 becomes 0x30000, giving 0x32345 on a zero start.
        flags = (low & 0xffff) | flags;
        // high is shifted without masking, so only its low 16 bits survive the shift.
        flags |= (high << 16);
        return this;
    }

    @Override
    public ShaderData setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public ShaderData putExtra(String key, float value) {
        extras.put(key, value);
        return this;
    }

    @Override
    public ShaderData setUniform(String key, int value) {
        // Wraps the single value in a one-element, non-shared set, replacing any earlier entry
        // under the same key.
        return putUniforms(key, new UniformValue[]{new UniformValue(value)});
    }

    @Override
    public ShaderData setUniform(String key, Matrix4f val) {
        return putUniforms(key, new UniformValue[]{new UniformValue(val.getArray())});
    }

    @Override
    public ShaderData putFloatArray(String name, float[] val) {
        floatArrays.put(name, val);
        return this;
    }

    @Override
    public ShaderData putExtra(String key, int[] value) {
        extras.put(key, value);
        return this;
    }

    public ShaderData putUniforms(String key, UniformValue[] value) {
        // Delegates with shared set to false.
        return putUniforms(key, value, false);
    }

    @Override
    public ShaderData putUniforms(String key, UniformValue[] value, boolean shared) {
        // A null or empty array is ignored and leaves any existing entry unchanged.
        if (value != null && value.length > 0) {
            uniforms.put(key, new UniformSet(shared, value));
        }

        return this;
    }

    @Override
    public ShaderData setInputs(List<ShaderData> inputs) {
        this.inputs = inputs;
        return this;
    }

    @Override
    public ShaderData setTextures(TextureResource[] textures) {
        this.textures = textures;
        return this;
    }

    @Override
    public ShaderData setTextureNames(String[] names) {
        // Builds one TextureResource for each name, in order. For example, ["a","b"] gives two
        // textures, and getTextureNames returns ["a","b"].
        if (names != null && names.length > 0) {
            this.textures = new TextureResource[names.length];
            int i = 0;
            for (String name : names) {
                textures[i++] = new TextureResource(name);
            }
        } else {
            textures = null;
        }

        return this;
    }

    /**
     * The detail string is written only when detailType is non-zero. With a type of 0, setting a
     * detail has no effect on the bytes.
     */
    public void setDetail(int detailType, String detail) {
        this.detailType = detailType;
        this.detail = detail;
    }

    @Override
    public byte[] toByteArray() {
        // The writer is recycled in the finally block, even when a nested toByteArray throws, so
        // it is not reused after return.
        ParcelWriter parcel = ParcelWriter.obtain();
        try {
            parcel.write(index);
            parcel.write(name);
            parcel.write(strength);

            parcel.write(program);
            parcel.write(label);
            parcel.write(tag);

            // The type is always written, so a reader can check it before deciding whether a
            // detail string follows.
            parcel.write(detailType);
            if (detailType != 0) {
                parcel.write(detail);
            }

            parcel.write((Object) floatArrays);//用于存储-特效参数
            writeUniforms(parcel);

            writeTextures(parcel);

            // A null list writes a count of 0, so a reader cannot tell a null list from an empty
            // one.
            if (inputs != null) {
                parcel.write(inputs.size());
                for (ShaderData input : inputs) {
                    parcel.write(input.toByteArray());
                }
            } else {
                parcel.write(0);
            }

            if (outputs != null) {
                parcel.write(outputs.size());
                for (ShaderData output : outputs) {
                    parcel.write(output.toByteArray());
                }
            } else {
                parcel.write(0);
            }

            // Flags, group and extras come last, after the nested passes.
            parcel.write(flags);
            parcel.write(group);

            parcel.write(extras);

            return parcel.toByteArray();
        } finally {
            //销毁
            parcel.recycle();
        }
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public Matrix4f getMatrixUniform(String name) {
        // Reads through getUniformValues, so a missing key and an empty set both give null.
        UniformValue[] v = getUniformValues(name);
        if (v != null && v.length > 0) {
            return v[0].getMat4Value();
        }

        return null;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public float getStrength() {
        return strength;
    }

    @Override
    public float[] getFloatArray(String key) {
        return floatArrays.get(key);
    }

    @Override
    public int getIntUniform(String key) {
        UniformValue[] v = getUniformValues(key);
        if (v != null && v.length > 0) {
            // A missing uniform returns 0, the same result as a stored 0.
            return v[0].getIntegerValue();
        }

        return 0;
    }

    @Override
    public String[] getTextureNames() {
        if (textures != null && textures.length > 0) {
            // Builds a fresh array on each call. A null or empty texture array gives null.
            String[] ts = new String[textures.length];
            int i = 0;
            for (TextureResource tex : textures) {
                ts[i++] = tex.getTextureName();
            }
            return ts;
        }

        return null;
    }

    @Override
    public ShaderData setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public ShaderData putExtra(String key, float[] value) {
        extras.put(key, value);
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public ShaderData setProgram(String program) {
        this.program = program;
        return this;
    }

    @Override
    public ShaderData putExtra(String key, int value) {
        extras.put(key, value);
        return this;
    }

    @Override
    public ShaderData setUniform(String key, float[] value) {
        return putUniforms(key, new UniformValue[]{new UniformValue(value)});
    }

    @Override
    public ShaderData setOutputs(List<ShaderData> outputs) {
        this.outputs = outputs;
        return this;
    }
}
