package com.stepstone.base.api

class ActiveEmailAlertApi
