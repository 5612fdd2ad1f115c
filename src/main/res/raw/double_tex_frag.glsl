precision mediump float;
uniform sampler2D u_texture0;
uniform sampler2D u_texture1;
varying vec2 v_texCoord0;
varying vec2 v_texCoord1;

// The second texture's alpha masks the first.
void main() {
    vec4 color = texture2D(u_texture0, v_texCoord0);
    gl_FragColor = vec4(color.rgb, color.a * texture2D(u_texture1, v_texCoord1).a);
}
