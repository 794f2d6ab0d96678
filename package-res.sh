#!/bin/sh
# Packages the app's resources into target/app.ap_ with aapt, linked against the
# android-all jar named by $1. Each resource keeps the id that R.java gives it
# (values/public.xml is made from R.java); the fonts come from the npm packages
# that package.json names.
set -e
gen=target/generated-res
mkdir -p $gen/values $gen/raw
[ -d node_modules ] || npm ci
awk 'BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  /static int/ { split($4, f, "[=;]"); name = f[1]; if (type == "style") gsub("_", ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, f[2] }
  END { print "</resources>" }' src/main/java/com/ObriNex/android/R.java > $gen/values/public.xml
for font in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf \
    node_modules/@expo-google-fonts/manrope/*.ttf; do
  cp "$font" $gen/raw/"$(echo "${font%.ttf}" | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_')".ttf
done
aapt package -f -M src/main/AndroidManifest.xml -S $gen -S src/main/res --auto-add-overlay -I "$1" -F target/app.ap_
