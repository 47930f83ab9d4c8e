package com.melvanex.waterbill.models
