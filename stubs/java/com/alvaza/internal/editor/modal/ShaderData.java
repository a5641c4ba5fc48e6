/*
 * Stand-in for the video engine's custom-shader node interface (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

import android.renderscript.Matrix4f;

import com.alvaza.customFilter.TextureResource;
import com.alvaza.customFilter.UniformValue;

import java.util.List;

public interface ShaderData {

    TextureResource[] getTextures();

    UniformValue[] getUniformValues(String name);

    String getProgram();

    float[] getFloatArrayUniform(String name);

    ShaderData clearExtras();

    ShaderData setGroup(String group);

    ShaderData setTag(String tag);

    String getTag();

    ShaderData setStrength(float strength);

    ShaderData addFlags(int low, int high);

    ShaderData setName(String name);

    ShaderData putExtra(String key, float value);

    ShaderData setUniform(String key, int value);

    ShaderData setUniform(String key, Matrix4f value);

    ShaderData putFloatArray(String name, float[] value);

    ShaderData putExtra(String key, int[] value);

    ShaderData putUniforms(String key, UniformValue[] value, boolean shared);

    ShaderData setInputs(List<ShaderData> inputs);

    ShaderData setTextures(TextureResource[] textures);

    ShaderData setTextureNames(String[] names);

    byte[] toByteArray();

    String getGroup();

    Matrix4f getMatrixUniform(String name);

    String getLabel();

    float getStrength();

    float[] getFloatArray(String key);

    int getIntUniform(String key);

    String[] getTextureNames();

    ShaderData setLabel(String label);

    ShaderData putExtra(String key, float[] value);

    String getName();

    int getIndex();

    ShaderData setProgram(String program);

    ShaderData putExtra(String key, int value);

    ShaderData setUniform(String key, float[] value);

    ShaderData setOutputs(List<ShaderData> outputs);
}
